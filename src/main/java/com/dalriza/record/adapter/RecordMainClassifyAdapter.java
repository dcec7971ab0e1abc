/*
 * Drives the transfer lists. getItemType maps the all, waiting and transferred ElementBean rows to
 * the constants 1, 2 and 3, and the constructor registers one provider for each, all sharing the
 * same ITransferListener.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.adapter.provider.RecordTransferAllProvider;
import com.dalriza.record.adapter.provider.RecordTransferRecordProvider;
import com.dalriza.record.adapter.provider.RecordTransferWaitProvider;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.dalriza.record.bean.RecordTransferRecodeClassifyBean;
import com.dalriza.record.bean.RecordTransferWaitClassifyBean;

import java.util.List;

public class RecordMainClassifyAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    /**
     * 全部 - Model
     */
    public static final int RECORD_MODEL_ALL = 1;
    /**
     * 待流转 - Model
     */
    public static final int RECORD_MODEL_WAIT = 2;
    /**
     * 已流转 - Model
     */
    public static final int RECORD_MODEL_RECORD = 3;

    public RecordMainClassifyAdapter(ITransferListener listener) {
        super();

        // The single listener passed in reaches every row type, so one callback handles transfers
        // from all three lists.
        addItemProvider(new RecordTransferAllProvider(listener));
        addItemProvider(new RecordTransferWaitProvider(listener));
        addItemProvider(new RecordTransferRecordProvider(listener));
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        if (data.get(position) instanceof RecordTransferMainClassifyBean.ElementBean) {
            return RECORD_MODEL_ALL;
        } else if (data.get(position) instanceof RecordTransferWaitClassifyBean.ElementBean) {
            return RECORD_MODEL_WAIT;
        } else if (data.get(position) instanceof RecordTransferRecodeClassifyBean.ElementBean) {
            return RECORD_MODEL_RECORD;
        }
        // Any other item class yields 0, which none of the three constants use.
        return 0;
    }

    public interface ITransferListener {
        /**
         * Implemented by the code that builds the adapter; the providers it is handed to call it
         * with a keyId string.
         */
        void toTransfer(String keyId);
    }
}
