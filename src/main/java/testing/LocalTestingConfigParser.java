/*
 * Walks a pull parser over a config document. parseElement checks the named root's start tag,
 * passes each child to a RootElementHandler that writes into this parser's builder, and checks the
 * root's end tag.
 */
package testing;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import handlers.RootElementHandler;
import logging.CastLogger;

/**
 * Reads a local testing config into its builder.
 */
public final class LocalTestingConfigParser {

    public static final CastLogger LOG = new CastLogger("LocalTestingConfigParser");

    public final XmlPullParser parser;
    public final LocalTestingConfigBuilder builder = new LocalTestingConfigBuilder();

    public LocalTestingConfigParser(final XmlPullParser parser) {
        this.parser = parser;
    }

    /**
     * Reads the element of that name and hands each of its child elements to the handler, which
     * reads the child up to its end tag.
     */
    public void parseElement(final String name, final RootElementHandler handler) throws IOException, XmlPullParserException {
        // The first nextTag skips the document start and any whitespace; text before the root, or
        // a root with another name, makes the parse throw.
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, null, name);
        // Each handler call leaves the parser on the child's end tag, so the next nextTag lands on
        // a sibling's start tag or on the root's end tag.
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            handler.handleChild();
        }
        parser.require(XmlPullParser.END_TAG, null, name);
    }

}
