package com.jalsaria.model;

import com.jalsaria.bean.Result;

/**
 * Takes a uid, not a phone number, and reports back through OnHelp.
 */
public interface IHelpFeedbackModel {
 
	public void help(String uid,String feedback,OnHelp onHelp);
	
	public interface OnHelp{
		public void onHelpSuccess(Result result);
		
		public void onHelpFailed(Exception e);
	}
}
