package cn.welravia.raptornuke.plugin.common.web.tags;

/**
 * StrictTypeParams接口用于嵌套标签向父标签传递严格类型的方法参数
 * 
 */
public interface StrictTypeParams {

	/**
	 * 设置严格模式方法参数的类型
	 * 
	 * @param type
	 * @param value
	 */
	public void addStrictTypeParameter(String type, Object value);

}
