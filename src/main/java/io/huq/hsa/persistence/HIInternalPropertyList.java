/*
 * Stores string values as XML elements in one app-private file and reads or replaces them by
 * element name. upsertKeyValue and fetchValue work on an XML string with a pull parser. The file
 * variants read the whole file into a string and call them, and the upsert writes the result back.
 * getInternalPlistFile creates the folder and file on first use, so reads never meet a missing
 * file.
 */
package io.huq.hsa.persistence;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class HIInternalPropertyList {

    /**
     * Created on the first getInstance call and then reused; the class keeps no other state.
     */
    private static HIInternalPropertyList mInstance;

    public static HIInternalPropertyList getInstance() {
        if (mInstance == null) {
            mInstance = new HIInternalPropertyList();
        }
        return mInstance;
    }

    /**
     * Copies each element to writer, replaces the text of every element named key with value, and
     * appends a key element at the end when none matched. Each element must hold only text,
     * because nextText throws on child elements. For example, input <a>1</a> with key a and value
     * 9 gives <a>9</a>, and with key c it gives <a>1</a><c>9</c>, each after an XML declaration.
     */
    public void upsertKeyValue(String plistString, Writer writer, String key, String value) throws IOException, XmlPullParserException {
        boolean didUpdateKey = false;
        XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
        XmlSerializer serializer = xmlPullParserFactory.newSerializer();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", null);
        XmlPullParser parser = xmlPullParserFactory.newPullParser();
        parser.setInput(new StringReader(plistString));
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                serializer.startTag(null, parser.getName());
                // On a match the parser is not moved past the old text, so the loop skips that
                // text and the end tag, because it only handles START_TAG.
                if (parser.getName().equals(key)) {
                    didUpdateKey = true;
                    serializer.text(value);
                } else {
                    // nextText consumes the text and leaves the parser on the end tag, so the next
                    // call to next moves past it.
                    String elementText = parser.nextText();
                    serializer.text(elementText);
                }
                serializer.endTag(null, parser.getName());
            }
            event = parser.next();
        }
        if (!didUpdateKey) {
            serializer.startTag(null, key);
            serializer.text(value);
            serializer.endTag(null, key);
        }
        serializer.endDocument();
        // Without the flush, buffered output might not reach writer before the caller reads it.
        serializer.flush();
    }

    /**
     * Line breaks are dropped when the lines are concatenated. The file is rewritten only after the
     * whole upsert succeeded, so a parse failure leaves it as it was. Errors are silently ignored.
     */
    public void upsertKeyValueInFile(Context context, String key, String value) {
        try {
            File destinationFile = this.getInternalPlistFile(context);
            FileReader reader = new FileReader(destinationFile);
            StringWriter contents = new StringWriter();
            BufferedReader inReader = new BufferedReader(reader);
            String line = inReader.readLine();
            while(line != null) {
                contents.write(line);
                line = inReader.readLine();
            }
            contents.flush();
            reader.close();
            StringWriter upserted = new StringWriter();
            this.upsertKeyValue(contents.toString(), upserted, key, value);
            FileWriter writer = new FileWriter(destinationFile);
            writer.write(upserted.toString());
            writer.flush();
            writer.close();
        } catch (IOException | XmlPullParserException e) { return; }
    }

    /**
     * Returns the text of the first element named key, or null if there is none; the scan stops
     * there, so later duplicates are never read.
     */
    public String fetchValue(String plistString, String key) throws IOException, XmlPullParserException {
        XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = xmlPullParserFactory.newPullParser();
        parser.setInput(new StringReader(plistString));
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals(key)) { return parser.nextText(); }
            event = parser.next();
        }
        return null;
    }

    public String fetchValueFromFile(Context context, String key) {
        // Stays null unless fetchValue returns, so a read or parse failure gives null, just like a
        // missing key.
        String outputValue = null;
        try {
            File destinationFile = this.getInternalPlistFile(context);
            destinationFile.createNewFile();
            FileReader reader = new FileReader(destinationFile);
            StringWriter contents = new StringWriter();
            BufferedReader inReader = new BufferedReader(reader);
            String line = inReader.readLine();
            while(line != null) {
                contents.write(line);
                line = inReader.readLine();
            }
            contents.flush();
            reader.close();
            outputValue = this.fetchValue(contents.toString(), key);
        } catch (IOException | XmlPullParserException e) { return outputValue; }
        return outputValue;
    }

    /**
     * Resolves huq-handset/huq-preferences under the app files directory and creates the folder
     * and an empty file if they are absent; createNewFile does not change an existing file.
     */
    private File getInternalPlistFile(Context context) throws IOException {
        File rootDir = new File(context.getFilesDir().getAbsolutePath(), "huq-handset");
        if (!rootDir.exists()) { rootDir.mkdirs(); }
        File finalFile = new File(rootDir, "huq-preferences");
        finalFile.createNewFile();
        return finalFile;
    }

}
