package cn.welravia.raptornuke.plugin.common.filters.trim;

import cn.welravia.raptornuke.plugin.common.util.ByteArrayMaker;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Keeps everything written to the response, through the stream or the writer, in a buffer that
 * getData returns.
 */
public class TrimResponse extends HttpServletResponseWrapper {

	private final ByteArrayMaker buffer = new ByteArrayMaker();

	private ServletOutputStream outputStream;

	private PrintWriter writer;

	public TrimResponse(HttpServletResponse response) {
		super(response);
	}

	@Override
	public ServletOutputStream getOutputStream() {
		if (outputStream == null) {
			outputStream = new ServletOutputStream() {

				@Override
				public void write(int b) {
					buffer.write(b);
				}

				@Override
				public void write(byte[] b, int off, int len) {
					buffer.write(b, off, len);
				}

				@Override
				public boolean isReady() {
					return true;
				}

				@Override
				public void setWriteListener(WriteListener writeListener) {
				}
			};
		}
		return outputStream;
	}

	@Override
	public PrintWriter getWriter() throws IOException {
		if (writer == null) {
			// The writer encodes with the response's encoding as it stands when first asked for.
			writer = new PrintWriter(new OutputStreamWriter(buffer, getCharacterEncoding()));
		}
		return writer;
	}

	/**
	 * Flushes into the buffer only, so the real response stays uncommitted.
	 */
	@Override
	public void flushBuffer() {
		if (writer != null) {
			writer.flush();
		}
	}

	/**
	 * The bytes written so far.
	 */
	public byte[] getData() {
		flushBuffer();
		return buffer.toByteArray();
	}
}
