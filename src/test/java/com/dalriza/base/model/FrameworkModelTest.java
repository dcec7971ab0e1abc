/*
 * Checks the listener contracts of the three model bases and the view model's page handle. Small
 * subclasses of BaseModel, BasePagingModel and BaseExtensionModel count or ignore initLoad. Each
 * test registers a listener that appends events to a list, so order and content are checked in one
 * assertion. The tests cover delivery only to registered listeners, the paging refresh flag and
 * error unwrapping, the request type from the extension model, and the view model dropping its
 * page on detach.
 */
package com.dalriza.base.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.zhouyou.http.exception.ApiException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The model → listener → view model rules that every page rests on.
 */
public class FrameworkModelTest {

    static class ItemModel extends BaseModel<String> {
        /**
         * Counts initLoad calls, so the test can tell that getCacheDataAndLoad started exactly one
         * load.
         */
        int loads;

        @Override
        protected void initLoad() {
            loads++;
        }
    }

    static class PageModel extends BasePagingModel<String> {
        @Override
        protected void initLoad() {
        }
    }

    static class TypedModel extends BaseExtensionModel<String> {
        @Override
        protected void initLoad() {
        }
    }

    @Test
    public void baseModelDeliversToRegisteredListenersOnly() {
        ItemModel model = new ItemModel();
        List<String> events = new ArrayList<>();
        IModelListener<String> listener = new IModelListener<String>() {
            @Override
            public void onLoadFinish(Object tag, BaseModel m, String data) {
                // The model passes itself as the source, which lets a listener serving several
                // models tell them apart.
                assertSame(model, m);
                events.add("finish:" + tag + ":" + data);
            }

            @Override
            public void onLoadFail(Object tag, BaseModel m, String prompt) {
                events.add("fail:" + tag + ":" + prompt);
            }
        };
        model.register(listener);
        model.getCacheDataAndLoad();
        assertEquals(1, model.loads);
        model.loadSuccess("sn1", "data");
        model.loadFail(null, "timeout");
        model.unRegister(listener);
        // Sent after unRegister, so "late" must not appear in events.
        model.loadSuccess("sn1", "late");
        assertEquals(List.of("finish:sn1:data", "fail:null:timeout"), events);
    }

    @Test
    public void pagingModelHandsFailuresOnAsMessages() {
        PageModel model = new PageModel();
        List<Object> events = new ArrayList<>();
        model.register(new IPagingModelListener() {
            @Override
            public void onLoadFinish(Object data) {
                events.add(data);
            }

            @Override
            public void onLoadFail(Object error) {
                // the view models cast the error to String
                events.add("fail:" + (String) error);
            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void tryToRefresh() {
            }
        });
        model.loadSuccess(null, "page1", true);
        // The third argument of loadSuccess sets isRefresh: true here, false after the next call.
        assertTrue(model.isRefresh);
        model.loadSuccess(null, "page2", false);
        assertFalse(model.isRefresh);
        // An ApiException reaches the listener as its message text, as the expected "fail:服务器错误"
        // shows; a String error is passed on unchanged.
        model.loadFail(null, new ApiException(null, 500, "服务器错误"), false);
        model.loadFail(null, "网络错误", true);
        assertEquals(List.of("page1", "page2", "fail:服务器错误", "fail:网络错误"), events);
    }

    @Test
    public void extensionModelKeepsTheRequestType() {
        TypedModel model = new TypedModel();
        List<String> events = new ArrayList<>();
        model.register(new IExtensionModelListener<String>() {
            @Override
            public void onLoadFinish(BaseExtensionModel<?> m, int type, String data) {
                events.add(type + ":" + data);
            }

            @Override
            public void onLoadFail(BaseExtensionModel<?> m, int type, String prompt) {
                events.add(type + "!" + prompt);
            }
        });
        // The first argument comes back as the listener's int type: 1 for this success, 0 for the
        // failure below.
        model.loadSuccess(1, "sent");
        model.loadFail(0, "wrong code");
        assertEquals(List.of("1:sent", "0!wrong code"), events);
    }

    @Test
    public void viewModelForgetsItsPageOnDetach() {
        MvmBaseViewModel<Object, ItemModel> viewModel = new MvmBaseViewModel<>();
        assertFalse(viewModel.isUiAttach());
        Object page = new Object();
        viewModel.attachUi(page);
        assertTrue(viewModel.isUiAttach());
        assertSame(page, viewModel.getPageView());
        // After detachUi, getPageView returns null, which is why view models check it before
        // calling the page.
        viewModel.detachUi();
        assertFalse(viewModel.isUiAttach());
        assertNull(viewModel.getPageView());
    }
}
