/*
 * Target action for rejected duplicate submissions. Struts hands it the session map, from which it
 * keeps the stored redirect location for getLocation. execute records the localized invalid-token
 * text as an action message before returning SUCCESS.
 */
package cn.welravia.raptornuke.plugin.common.struts2.action;

import cn.welravia.raptornuke.plugin.common.struts2.util.WebKeys;

import com.opensymphony.xwork2.ActionSupport;

import java.io.Serializable;
import java.util.Map;

import org.apache.struts2.interceptor.SessionAware;

/**
 * 
 * @ClassName: DirectFromInvalidTokenAction
 * @Description: 防止重复提交Action
 *
 */
public class DirectFromInvalidTokenAction extends ActionSupport implements SessionAware, Serializable{
	  
	private static final long serialVersionUID = -268749490981862616L;
	private String location = null;
	
	public String getLocation() {
		return location;
    }
    
	@Override    
      public String execute() throws Exception {    
          addActionMessage(getText("struts.messages.invalid.token"));    
          return SUCCESS;    
      }
      
      @SuppressWarnings("unchecked")
	@Override
      public void setSession(Map sess) {    
          // A missing key leaves location null, and a value that is not a String fails the cast
          // with a ClassCastException.
          this.location = (String) sess.get(WebKeys.STRUTS2_INVALID_TOKEN_DIRECT_LOCATION);    
      }
}
