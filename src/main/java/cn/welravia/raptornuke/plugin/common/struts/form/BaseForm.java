package cn.welravia.raptornuke.plugin.common.struts.form;

import org.apache.struts.validator.ValidatorForm;

/**
 * 
 * @ClassName: BaseForm
 * @Description: struts校验基类
 *
 */
public class BaseForm extends ValidatorForm{
	
}
