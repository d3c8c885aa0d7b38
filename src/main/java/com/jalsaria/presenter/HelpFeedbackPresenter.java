/*
 * Submits help feedback. helpFeedback reads the phone number and the feedback text from the
 * attached view and sends them through the model. It then calls helpSuccess with the server's
 * Result, or onFailure with a fixed message plus the exception text.
 */
package com.jalsaria.presenter;

import android.content.Context;
import android.os.Handler;

import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.BasePresenter;
import com.jalsaria.iviews.IHelpFeedbackView;
import com.jalsaria.model.IHelpFeedbackModel;
import com.jalsaria.model.Impl.HelpFeedbackModelImpl;

public class HelpFeedbackPresenter extends BasePresenter<IHelpFeedbackView> {
    private HelpFeedbackModelImpl mHelpFeedbackModel = new HelpFeedbackModelImpl();
    private Context context;
    private Handler mHandler;

    public HelpFeedbackPresenter(Context context) {
        this.context = context;
        mHandler = new Handler();
    }
    public void helpFeedback(){
        // Both values are read once, when the call starts. Later edits in the view do not change a
        // request that is already sent.
        mHelpFeedbackModel.help(mMvpView.getPhone(), mMvpView.getFeedback(), new IHelpFeedbackModel.OnHelp() {
            @Override
            public void onHelpSuccess(Result result) {
                mMvpView.helpSuccess(result);
            }

            @Override
            public void onHelpFailed(Exception e) {
                mMvpView.onFailure("提交失败"+e.toString());
            }
        });
    }
}
