package com.jalsaria.model;

import com.jalsaria.bean.Result;

/**
 * Takes the phone number typed on the feedback screen, and reports back through OnHelp.
 */
public interface IHelpFeedbackModel {
 
	public void help(String phone,String feedback,OnHelp onHelp);
	
	public interface OnHelp{
		public void onHelpSuccess(Result result);
		
		public void onHelpFailed(Exception e);
	}
}
