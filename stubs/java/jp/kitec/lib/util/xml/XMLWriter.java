// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.util.xml;

import java.io.IOException;
import java.io.PrintStream;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import jp.kitec.lib.util.tree.ObjectFolder;
import jp.kitec.lib.util.tree.ObjectNode;

/**
 * 木を XML に書く：節ごとに一つの要素
 */
public class XMLWriter {
	/**
	 * @param encoding 文書の文字コード、空のときは UTF-8
	 */
	public static void write(ObjectFolder of, String encoding, PrintStream ps) throws IOException {
		String enc = encoding == null || encoding.isEmpty() ? "UTF-8" : encoding;
		try {
			XMLStreamWriter w = XMLOutputFactory.newInstance().createXMLStreamWriter(ps, enc);
			w.writeStartDocument(enc, "1.0");
			write(of, w);
			w.writeEndDocument();
			w.flush();
		} catch (XMLStreamException e) {
			throw new IOException(e);
		}
	}

	private static void write(ObjectNode node, XMLStreamWriter w) throws XMLStreamException {
		w.writeStartElement(node.getName());
		if (node instanceof ObjectFolder) {
			for (ObjectNode child : ((ObjectFolder) node).getChildren()) {
				write(child, w);
			}
		} else if (node.getValue() != null) {
			w.writeCharacters(node.getValue());
		}
		w.writeEndElement();
	}
}
