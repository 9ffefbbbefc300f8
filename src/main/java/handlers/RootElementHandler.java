/*
 * Reads the current child of the config root. It takes the key and value attributes, stores them
 * in the parser's builder map, then steps past the element and requires its end tag, so each entry
 * must be an empty element.
 */
package handlers;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import testing.LocalTestingConfigParser;

/**
 * Puts each child of local-testing-config, an empty element with a key and a value attribute, into
 * the builder's values.
 */
public final class RootElementHandler {

    public final LocalTestingConfigParser configParser;

    public RootElementHandler(final LocalTestingConfigParser configParser) {
        this.configParser = configParser;
    }

    public void handleChild() throws IOException, XmlPullParserException {
        final XmlPullParser parser = configParser.parser;
        final String key = parser.getAttributeValue(null, "key");
        final String value = parser.getAttributeValue(null, "value");
        // A missing attribute aborts the whole parse; the tests expect the loader to return the
        // default config when this happens.
        if (key == null || value == null) {
            throw new XmlPullParserException("An entry needs a key and a value", parser, null);
        }
        // With the builder's default HashMap, a repeated key keeps the last value.
        configParser.builder.values().put(key, value);
        // nextTag skips only whitespace, so text or a nested element inside an entry makes this
        // call or the require after it throw.
        parser.nextTag();
        parser.require(XmlPullParser.END_TAG, null, null);
    }

}
