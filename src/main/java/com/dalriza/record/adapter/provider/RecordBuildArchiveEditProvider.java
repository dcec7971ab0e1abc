/*
 * Renders a plain edit row and copies what the user types into the shared
 * BuildArchiveBean.INSTANCE. The row's title decides the target field: "名字" sets the name, "身份证号"
 * the ID card and "联系电话" the phone, while any other title stores nothing. Because holders are
 * reused, each bind first removes the watcher kept in the EditText's tag before adding a new one,
 * so one EditText never feeds two rows. Rows with an empty hint get no watcher at all.
 */
package com.dalriza.record.adapter.provider;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.BuildArchiveBean;
import com.dalriza.record.bean.RecordBuildArchiveInfoBean;

/**
 * 档案项配置Provider--普通的edittext输入框类型
 * */
public class RecordBuildArchiveEditProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.record_provider_build_archive_base_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
         if (data instanceof RecordBuildArchiveInfoBean){
            RecordBuildArchiveInfoBean infoBean=(RecordBuildArchiveInfoBean) data;
            if(infoBean.isNeed()){
                helper.setVisible(R.id.record_provider_tv_needFlag,true);
            }else {
                helper.setGone(R.id.record_provider_tv_needFlag,true);
            }
            // Set to an empty string when missing so a reused holder does not show the previous
            // row's title.
            if(!TextUtils.isEmpty(infoBean.getItemLeftTitle())){
                helper.setText(R.id.record_provider_tv_itemName,infoBean.getItemLeftTitle());
            }else {
                helper.setText(R.id.record_provider_tv_itemName,"");
            }
            if(!TextUtils.isEmpty(infoBean.getItemRightHint())){
                EditText hintTv=helper.getView(R.id.record_provider_et_itemContent);
                // An exact match on this hint text selects the phone keypad; any other hint resets
                // the input to plain text, which a reused holder needs after it has shown a phone
                // row.
                if(infoBean.getItemRightHint().equals("请输入联系电话")){
                    hintTv.setInputType(InputType.TYPE_CLASS_PHONE);
                }else {
                    hintTv.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                hintTv.setHint(infoBean.getItemRightHint());
                // Must run before the new watcher is added, or the old watcher, still tied to the
                // previous row's bean, would keep writing into its field.
                removeOldWatcher(hintTv);
                TextWatcher watcher=new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Non-empty input is stored trimmed, so " abc " is saved as "abc"; input
                        // made only of spaces passes this check and is saved as an empty string,
                        // the same result as the clearing branch below.
                        if(s.toString().length()>0){
                            if(((RecordBuildArchiveInfoBean)data).getItemLeftTitle().equals("名字")){
                                BuildArchiveBean.INSTANCE.setName(s.toString().trim());
                            }else if (((RecordBuildArchiveInfoBean)data).getItemLeftTitle().equals("身份证号")){
                                BuildArchiveBean.INSTANCE.setIdCard(s.toString().trim());
                            }else if (((RecordBuildArchiveInfoBean)data).getItemLeftTitle().equals("联系电话")){
                                BuildArchiveBean.INSTANCE.setPhone(s.toString().trim());
                            }
                        }else {
                            if(((RecordBuildArchiveInfoBean)data).getItemLeftTitle().equals("名字")){
                                BuildArchiveBean.INSTANCE.setName("");
                            }else if (((RecordBuildArchiveInfoBean)data).getItemLeftTitle().equals("身份证号")){
                                BuildArchiveBean.INSTANCE.setIdCard("");
                            }else if (((RecordBuildArchiveInfoBean)data).getItemLeftTitle().equals("联系电话")){
                                BuildArchiveBean.INSTANCE.setPhone("");
                            }
                        }
                    }
                };
                hintTv.addTextChangedListener(watcher);
                // The tag is keyed by the EditText's own id so that removeOldWatcher finds exactly
                // this watcher on the next bind.
                hintTv.setTag(R.id.record_provider_et_itemContent, watcher);
            }else {
                EditText hintTv=helper.getView(R.id.record_provider_et_itemContent);
                hintTv.setHint("");
                // With no hint no watcher is attached, so typing here changes nothing in
                // BuildArchiveBean; the input type keeps whatever the last bind set.
                removeOldWatcher(hintTv);
            }
        }

    }

    /**
     * The outer multi-provider adapter routes items of view type 3 to this provider.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }

    /**
     * Does nothing when the tag holds no TextWatcher, as on a freshly created holder; clearing the
     * tag afterwards means a repeated call also does nothing.
     */
    private static void removeOldWatcher(EditText editText) {
        Object old=editText.getTag(R.id.record_provider_et_itemContent);
        if(old instanceof TextWatcher){
            editText.removeTextChangedListener((TextWatcher) old);
            editText.setTag(R.id.record_provider_et_itemContent, null);
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }
}
