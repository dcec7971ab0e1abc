/*
 * Bottom dialog with three linked wheels for province, city and area, filled from a JSON asset
 * that is parsed into an AddressJsonBean during construction. The constructor sizes the content,
 * then initData loads the data. initView then builds one adapter per level, starting from index 0
 * of each parent list, and registers the dialog as change listener on all three wheels. onChanged
 * records the chosen index for each wheel. A province change rebuilds the city and area adapters,
 * and a city change rebuilds only the area adapter. The sure button reads the three item texts at
 * the recorded indexes into a WheelAddressBean, passes it to the listener and dismisses.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalriza.base.R;
import com.dalriza.base.bean.AddressJsonBean;
import com.dalriza.base.bean.WheelAddressBean;
import com.dalriza.base.utils.DisplayHelperUtil;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.wheelview.OnWheelChangedListener;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.base.wheelview.adapter.AddressWheelAdapter;

/**
 * 地址选取的弹框
 */
public class AddressSelectorDialog extends Dialog implements OnWheelChangedListener, View.OnClickListener {

    /**
     * The province level holds Districts, while city and area hold AreaDistricts. Each adapter
     * wraps the list belonging to the parent that is currently chosen.
     */
    private AddressWheelAdapter<AddressJsonBean.Districts> mAProvinceAdapter;
    private AddressWheelAdapter<AddressJsonBean.AreaDistricts> mACityAdapter;
    private AddressWheelAdapter<AddressJsonBean.AreaDistricts> mAreaAdapter;

    /**
     * 在这里兼容获取json的数据
     */
    private AddressJsonBean mJsonBean;

    private WheelView base_wheel_province;
    private WheelView base_wheel_city;
    private WheelView base_wheel_area;

    private TextView tv_cancel;
    private TextView tv_sure;

    private View view;

    private final Context mContext;
    private final OnWheelAddressClickListener mWheelClickLitener;

    /**
     * Index chosen in each wheel. All start at 0 to match the default items set in initView, and
     * onClick uses them to read item text from the adapters.
     */
    private int mChoiceProviceIndex = 0;
    private int mChoiceCityIndex = 0;
    private int mChoiceAreaIndex = 0;

    public AddressSelectorDialog(Context context,OnWheelAddressClickListener onWheelLitener) {
        super(context, R.style.BottomDialog);
        mContext = context;
        mWheelClickLitener = onWheelLitener;
        view = View.inflate(context, R.layout.base_dialog_select_address_area, null);
        // The content height is half the screen minus 100 pixels. For example, a 1920 px screen
        // gives 960 - 100 = 860 px.
        int displayHeight = DisplayHelperUtil.getScreenHeight(context)/2;
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayHeight-100));
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.x = 0;
        layoutParams.y = windowManager.getDefaultDisplay().getHeight();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(layoutParams);
        setCanceledOnTouchOutside(true);
        // initData must run before initView, because initView reads mJsonBean. If the asset is
        // empty, mJsonBean stays null and initView throws a NullPointerException.
        initData();
        initView();
    }
    /**
     * 初始化三级联动的json
     */
    String assetFileName="province_data.json";

    private void initData(){

        // The JSON is parsed only when the text is non-empty; otherwise mJsonBean keeps its
        // previous null.
        String resultJson = FileUtil.readAssetFile(assetFileName);
        if(!TextUtils.isEmpty(resultJson)){
            mJsonBean = JsonUtils.deserialize(resultJson, AddressJsonBean.class);
        }
    }

    private void initView() {
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        base_wheel_province = view.findViewById(R.id.base_wheel_province);
        base_wheel_city = view.findViewById(R.id.base_wheel_city);
        base_wheel_area = view.findViewById(R.id.base_wheel_area);
        //设置省市区三级联动的内容
        mAProvinceAdapter = new AddressWheelAdapter<AddressJsonBean.Districts>(mContext, mJsonBean.getDistricts());
        // The city list is the sub-list of the province at mChoiceProviceIndex (0 here). The area
        // list is the sub-list of that province's city at mChoiceCityIndex. Both need at least one
        // province and one city to exist.
        mACityAdapter = new AddressWheelAdapter<AddressJsonBean.AreaDistricts>(mContext, mJsonBean.getDistricts().get(mChoiceProviceIndex).getDistricts());
        mAreaAdapter = new AddressWheelAdapter<AddressJsonBean.AreaDistricts>(mContext, mJsonBean.getDistricts().get(mChoiceProviceIndex).getDistricts().get(mChoiceCityIndex).getDistricts());
        base_wheel_province.setViewAdapter(mAProvinceAdapter);
        base_wheel_city.setViewAdapter(mACityAdapter);
        //设置第三级的联动
        base_wheel_area.setViewAdapter(mAreaAdapter);
        //设置当前的默认项
        base_wheel_province.setCurrentItem(0);
        // Each wheel shows five rows.
        base_wheel_province.setVisibleItems(5);
        //市
        base_wheel_city.setCurrentItem(0);
        base_wheel_city.setVisibleItems(5);
        //地区
        base_wheel_area.setCurrentItem(0);
        base_wheel_area.setVisibleItems(5);
        // All three wheels report to onChanged, which tells them apart by view id.
        base_wheel_province.addChangingListener(this);
        base_wheel_city.addChangingListener(this);
        base_wheel_area.addChangingListener(this);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {

            WheelAddressBean wheelAddressBeanInfo = new WheelAddressBean();
            // Item texts are cast to String. The indexes used are the ones last reported by
            // onChanged for each wheel.
            String proviceStr = (String) mAProvinceAdapter.getItemText(mChoiceProviceIndex);
            String cityStr = (String) mACityAdapter.getItemText(mChoiceCityIndex);
            String areaStr = (String) mAreaAdapter.getItemText(mChoiceAreaIndex);

            //开始封装
            wheelAddressBeanInfo.setProvince(proviceStr);
            wheelAddressBeanInfo.setCity(cityStr);
            wheelAddressBeanInfo.setArea(areaStr);
            // This dialog always passes type 1.
            mWheelClickLitener.onOkClick(wheelAddressBeanInfo,1);
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * 监听选项改变的问题
     *
     * @param wheel   The WheelView instance
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The city adapter is rebuilt before the area adapter, so modifyArea reads from the newly
        // chosen province.
        if (wheel.getId() == R.id.base_wheel_province) {
            mChoiceProviceIndex = newValue;
            modifyCityArea();
            //开始修改地区
            modifyArea();
        } else if (wheel.getId() == R.id.base_wheel_city) {
            // A city change keeps the province list and rebuilds only the area list.
            mChoiceCityIndex = newValue;
            //改变地区
            modifyArea();
        } else if (wheel.getId() == R.id.base_wheel_area) {
            mChoiceAreaIndex = newValue;
        }
    }

    private void modifyCityArea(){
        //先拿到provice的index
        try{
            // Any exception here, such as an index past the end of a list, is caught and ignored.
            // In that case the previous adapter stays on the wheel.
            mACityAdapter = new AddressWheelAdapter<AddressJsonBean.AreaDistricts>(mContext, mJsonBean.getDistricts().get(mChoiceProviceIndex).getDistricts());
            base_wheel_city.setViewAdapter(mACityAdapter);
            base_wheel_city.setCurrentItem(0);
        }catch(Exception e){

        }
    }

    private void modifyArea(){
        try{
            // Follows the same path as the city rebuild. If the lookup throws, the old area
            // adapter and selection remain.
            mAreaAdapter = new AddressWheelAdapter<AddressJsonBean.AreaDistricts>(mContext, mJsonBean.getDistricts().get(mChoiceProviceIndex).getDistricts().get(mChoiceCityIndex).getDistricts());
            base_wheel_area.setViewAdapter(mAreaAdapter);
            base_wheel_area.setCurrentItem(0);
        }catch(Exception e){

        }
    }


    /**
     * Callback that receives the chosen province, city and area, plus a type code.
     */
    public interface OnWheelAddressClickListener {

        void onOkClick(WheelAddressBean wheelAddressBean,int type);

    }


}
