/*
 * Builds a list of Teams from a list of Team by copying each entry's job and name and turning its
 * head Bitmap into a Base64 string. bitmap2Bytes does the image step by compressing to PNG bytes.
 */
package com.jalsaria.biz;

import android.graphics.Bitmap;

import com.jalsaria.bean.Team;
import com.jalsaria.bean.Teams;
import com.jalsaria.payment.alipay.Base64;
import com.jalsaria.utils.L;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TeamBiz {
	
	public static List<Teams> TeamToTeams(List<Team> team){
		List<Teams> teams = new ArrayList<Teams>();
		for(int i =0;i<team.size();i++){
			Teams teams2 = new Teams();
			teams2.setJob(team.get(i).getJob());
			teams2.setName(team.get(i).getName());
			L.i(""+team.get(i).toString());
		    // getHead must not be null, since bitmap2Bytes calls compress on it directly.
		    String base64 = Base64.encode(bitmap2Bytes(team.get(i).getHead()));
		    teams2.setHead(base64);
		    teams.add(teams2);
		}
	
		return teams;
		
	 }
	
	 public static byte[] bitmap2Bytes(Bitmap bm) {  
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
	        // PNG is lossless, so the quality value 100 does not change the bytes.
	        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);  
	        return baos.toByteArray();  
	}  

}
