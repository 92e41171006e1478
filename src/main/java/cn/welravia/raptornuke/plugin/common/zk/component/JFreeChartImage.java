/*
 * Renders a JFreeChart into a ZK Image component. The name, format, width and height setters only
 * store values, and setJFreeChart reads them when it draws, so they must be called before it to
 * take effect.
 */
package cn.welravia.raptornuke.plugin.common.zk.component;

import java.awt.image.BufferedImage;
import java.io.IOException;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.encoders.EncoderUtil;
import org.zkoss.image.AImage;
import org.zkoss.zul.Image;

/**
 * @category 报表图片组件Image
 */
public class JFreeChartImage extends Image {

	private static final long serialVersionUID = 1793391333331726309L;

	public void setJFreeChart(JFreeChart jfreechart) throws IOException {
		/**
		 * JFreeChart使用createBufferedImage创建图片文件BufferedImage,
		 * ZK中无法直接使用BufferedImage,必须通过转换为AImage才可以使用, 整个转换过程为: 创建图片文件BufferedImage -->
		 * 转换为字节数组byte[] --> 创建文件流 --> 转换为AImage <br>
		 * 其中第二步、第三步通过Jfreechart提供的编码工具类EncoderUtil的encode方法完成
		 */

		BufferedImage bi = jfreechart.createBufferedImage(chartWidth,
				chartHeight, BufferedImage.TYPE_INT_ARGB_PRE, null);

		// The true flag asks the encoder to keep the alpha channel of the ARGB image drawn above.
		byte[] bytes = EncoderUtil.encode(bi, chartFormat, true);

		AImage aimage = new AImage(chartName, bytes);
		this.setContent(aimage);

	}

	private String chartName = "";

	private String chartFormat = "png";

	/**
	 * With no setter called, these defaults give a 500 by 300 pixel PNG.
	 */
	private int chartWidth = 500;

	private int chartHeight = 300;

	public void setChartName(String chartName) {
		this.chartName = chartName;
	}

	public void setChartFormat(String chartFormat) {
		this.chartFormat = chartFormat;
	}

	public void setChartWidth(int chartWidth) {
		this.chartWidth = chartWidth;
	}

	public void setChartHeight(int chartHeight) {
		this.chartHeight = chartHeight;
	}

}
