package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BackendServerTest {

    @Test
    public void servesTheLiveListAndRefusesALogin() throws Exception {
        BackendServer.start(18090);
        try {
            HttpURLConnection live = (HttpURLConnection) new URL("http://127.0.0.1:18090/api/v1/live/all?mode=dynamic").openConnection();
            assertEquals(200, live.getResponseCode());
            JsonObject all = JsonParser.parseReader(new InputStreamReader(live.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(all.getAsJsonArray("category").size(), all.getAsJsonArray("list").size());
            assertTrue(all.toString().contains("\"urlPlay\":\"http://127.0.0.1:18090/media/101.ts\""));

            HttpURLConnection login = (HttpURLConnection) new URL("http://127.0.0.1:18090/api/v1/account/login").openConnection();
            login.setRequestMethod("POST");
            login.setDoOutput(true);
            try (OutputStream os = login.getOutputStream()) {
                os.write("{\"activeCode\":\"123456\",\"sn\":\"SN1\"}".getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(BackendServer.REFUSED, login.getResponseCode());
        } finally {
            BackendServer.stop();
        }
    }
}
