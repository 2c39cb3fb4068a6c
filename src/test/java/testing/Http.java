package testing;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** Reads an endpoint of the server stand-in directly, to compare a screen with its numbers. */
public final class Http {
    private Http() {
    }

    public static JsonElement getData(String pathAndQuery) throws Exception {
        URL url = new URL("http://127.0.0.1:" + StubAppTest.server.getPort() + "/" + pathAndQuery);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject().get("data");
        }
    }
}
