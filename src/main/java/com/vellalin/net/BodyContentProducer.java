/*
 * Writes a fixed request string as the UTF-8 body of an HttpClient EntityTemplate;
 * HttpRequestTask.post creates one for each request.
 */
package com.vellalin.net;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.http.entity.ContentProducer;

class BodyContentProducer implements ContentProducer {
	
	private String body;
	
	public BodyContentProducer(String body) {
		this.body = body;
	}

	@Override
	public void writeTo(OutputStream outputStream) throws IOException {
		Writer writer = new OutputStreamWriter(outputStream, "UTF-8");
		writer.write(body);
		// The flush pushes the writer's buffered characters into the stream before close.
		writer.flush();
		writer.close();
	}

}
