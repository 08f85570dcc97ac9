/*
 * Reads a JSON document token by token with Jackson, looking for a field named "Data" at any
 * depth, and walks the object held under it. parseChecklists drives the outer loop and closes both
 * the parser and the stream however the loop ends. parseChecklistData visits each field of that
 * object and passes the arrays under "chk", "chkItems" and "chkOpt" to parseArrayOfObjects, which
 * steps over their tokens without building objects. Values of any other field are skipped whole.
 */
package za.co.draratia.app.abidirect.los_model;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

public class FetchProcessor extends Activity {

    Gson gson = new Gson();

    String TAG = FetchProcessor.class.getSimpleName();

    private static final String TAG_DATA = "Data";



    public void parseChecklists(InputStream inputStream) throws IOException{

        JsonFactory jsonFactory = new JsonFactory();
        JsonParser parser = jsonFactory.createParser(inputStream);

        try {
        while (!parser.isClosed()) {

            // nextToken returns null at the end of input, and that null ends the loop even while
            // isClosed still reports false.
            JsonToken token = parser.nextToken();

            if (token == null) {
                break;
            }

            if (JsonToken.FIELD_NAME.equals(token) ) {
                String fieldName = parser.getCurrentName();

                if (TAG_DATA.equals(fieldName)) {
                    // An error inside the Data object is printed and swallowed. The outer loop
                    // then resumes from wherever the parser stopped, so the tokens that follow are
                    // still scanned.
                    try {
                        parseChecklistData(parser);
                    } catch (Exception e){

                        e.printStackTrace();

                    }
                }
            }
        }
        } finally {
            parser.close();
            inputStream.close();
        }

    }

    private void parseChecklistData(final JsonParser parser) throws Exception{
        Log.i("parseChecklistData", "JsonParser: "+parser);

        // Data must hold an object. Any other value throws here, and parseChecklists catches the
        // exception.
        if (parser.nextToken() != JsonToken.START_OBJECT) {
            throw new IOException("ERRROR!!!!");
        }

        while( parser.nextToken() != JsonToken.END_OBJECT ){
            Log.i(TAG, parser.getText());
            // The loop token is a FIELD_NAME. The nextToken call below moves onto its value, so
            // each array handler starts at START_ARRAY.
            final String fieldName = parser.getCurrentName();
            parser.nextToken(); // move to value, or START_OBJECT/START_ARRAY

            Log.i("fieldName", "fieldName: " + fieldName);

            if (fieldName.equals("chk")) {
                parseArrayOfObjects(parser, LOSChecklist.class);
                String s = parser.toString();
                Log.i(TAG, "NAZO: " + s);
            } else if (fieldName.equals("chkItems")) {
                parseArrayOfObjects(parser, LOSChecklistItem.class);
            } else if (fieldName.equals("chkOpt")) {
                parseArrayOfObjects(parser, LOSChecklistOption.class);
            } else {
                // On an object or array value this jumps to its closing token. On a scalar it does
                // nothing, so the next loop step lands on the following field name.
                parser.skipChildren(); // skip unwanted data, mainly for nested objects.
            }
        }
    }

    // skips the tokens of the current array
    private void parseArrayOfObjects(JsonParser parser, Class<?> cls)
            throws Exception {
        // Stops at the END_ARRAY token that closes the current array.
        parser.skipChildren();
    }

}
