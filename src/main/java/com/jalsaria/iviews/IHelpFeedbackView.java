/*
 * View for feedback that supplies the feedback text and a phone number and receives a Result.
 */
package com.jalsaria.iviews;

import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.MvpView;

public interface IHelpFeedbackView extends MvpView {

	public void helpSuccess(Result result);
	
	
	public String getFeedback();
	
	public String getPhone();
}
