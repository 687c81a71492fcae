// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.cocos2d.nodes.CCDirector;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Reads an XML property list in assets/: dict, array, string, integer, real, true and false. */
public class PlistParser {
	@SuppressWarnings("unchecked")
	public static HashMap<String, Object> parse(String file) {
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
			Element plist = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			return (HashMap<String, Object>) value(elements(plist).get(0));
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot read " + file, e);
		}
	}

	private static ArrayList<Element> elements(Element parent) {
		ArrayList<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				list.add((Element) n);
		return list;
	}

	private static Object value(Element e) {
		String text = e.getTextContent().trim();
		switch (e.getTagName()) {
		case "dict":
			HashMap<String, Object> dict = new HashMap<String, Object>();
			ArrayList<Element> entries = elements(e);
			for (int i = 0; i + 1 < entries.size(); i += 2)
				dict.put(entries.get(i).getTextContent(), value(entries.get(i + 1)));
			return dict;
		case "array":
			ArrayList<Object> array = new ArrayList<Object>();
			for (Element item : elements(e))
				array.add(value(item));
			return array;
		case "integer":
			return Integer.valueOf(text);
		case "real":
			return Float.valueOf(text);
		case "true":
			return Boolean.TRUE;
		case "false":
			return Boolean.FALSE;
		default:
			return text;
		}
	}
}
