/*
 * Drives the diabetes sub-form through its checks and saves, then reads back what it stored. The
 * form talks to no server: the save writes the filled rows as one JSON object under the MMKV key
 * "add_follow_diabetes", which the record's own save picks up later. Rows are addressed by list
 * position, so the indexes below follow the form's row order.
 */
package com.galnelor.follow;

import static com.galnelor.follow.FollowScreens.choose;
import static com.galnelor.follow.FollowScreens.open;
import static com.galnelor.follow.FollowScreens.row;
import static com.galnelor.follow.FollowScreens.text;
import static com.galnelor.follow.FollowScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.test.AppTestCase;
import com.galnelor.follow.activity.AddFollowDiabetesRecordActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The diabetes sub-form (/follow/addDiabetesFollow): its required rows, and the rows it stores
 * under "add_follow_diabetes" for the record's save.
 */
public class FollowDiabetesFormTest extends AppTestCase {

    @Test
    public void theDiabetesSubFormChecksItsRequiredRowsAndStoresItsRows() {
        // FollowScreens.open navigates to the route and returns the started activity, cast to the
        // given class.
        AddFollowDiabetesRecordActivity form = open(AddFollowDiabetesRecordActivity.class, "/follow/addDiabetesFollow");
        RecyclerView rows = form.findViewById(R.id.follow_rlv_swipe);
        // Rows 2 and 3 take systolic and diastolic pressure, read back below as shrinkHighPressure
        // 130 and diastoleLowPressure 85.
        type(rows, 2, "130");
        type(rows, 3, "85");
        // Both pressures are set but fasting glucose (row 5) is empty, so the save stops at the
        // glucose check and shows its toast.
        form.findViewById(R.id.record_btn_add).performClick();
        assertEquals("请输入空腹血糖", ShadowToast.getTextOfLatestToast());

        type(rows, 5, "6.5");
        // Row 0 opens the symptom choice dialog rather than taking text.
        row(rows, 0).performClick();
        Dialog symptoms = ShadowDialog.getLatestDialog();
        RecyclerView choices = symptoms.findViewById(com.dalriza.base.R.id.base_dialog_rlv_choice);
        // Choice row 1 is 多饮, which the form stores as the code POLYDIPSIA.
        assertEquals("多饮", text(row(choices, 1), com.dalriza.base.R.id.base_item_choice));
        ((RadioButton) row(choices, 1).findViewById(com.dalriza.base.R.id.base_rb_have)).setChecked(true);
        // 多食 ticked, then set back to 无: not chosen
        ((RadioButton) row(choices, 2).findViewById(com.dalriza.base.R.id.base_rb_have)).setChecked(true);
        ((RadioButton) ((RadioGroup) row(choices, 2).findViewById(com.dalriza.base.R.id.base_rg_multiple)).getChildAt(1)).setChecked(true);
        // Confirming writes only the ticked symptoms back into row 0, so it shows 多饮 alone.
        symptoms.findViewById(com.dalriza.base.R.id.base_tv_sure).performClick();
        assertEquals("多饮", text(row(rows, 0), R.id.record_provider_tv_select));
        // Row 26 opens the medication status picker, and 规律 is stored as REGULAR.
        row(rows, 26).performClick();
        choose("规律");
        form.findViewById(R.id.record_btn_add).performClick();

        // A passed check shows the success toast and closes the form.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // The stored rows are read back from MMKV as a JSON object.
        JsonObject stored = JsonParser.parseString(MmkvHelper.getInstance().getMmkv().decodeString("add_follow_diabetes")).getAsJsonObject();
        assertEquals("130", stored.get("shrinkHighPressure").getAsString());
        assertEquals("85", stored.get("diastoleLowPressure").getAsString());
        assertEquals("6.5", stored.get("fastingBloodGlucose").getAsString());
        assertEquals("POLYDIPSIA", stored.getAsJsonArray("symptomTypes").get(0).getAsString());
        // One symptom only, so 多食, ticked and then set back to 无, was dropped.
        assertEquals(1, stored.getAsJsonArray("symptomTypes").size());
        assertEquals("REGULAR", stored.get("medicationStatus").getAsString());
        // Exactly five keys for the five rows that were filled, so rows left empty are not
        // written.
        assertEquals(5, stored.size());
    }
}
