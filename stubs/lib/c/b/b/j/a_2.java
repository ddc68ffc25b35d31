package c.b.b.j;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a networking library's POST request builder: content type, body, tag and priority,
 * then a() builds the request and a(listener) sends it through Volley, answering on the main thread.
 */
public class a_2 {
    private static RequestQueue queue;
    private final String url;
    private String contentType = "application/octet-stream";
    private byte[] body = new byte[0];
    private Object tag;
    private c.b.b.o priority = c.b.b.o.MEDIUM;

    public a_2(String url) {
        this.url = url;
    }

    public a_2 a(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public a_2 a(byte[] body) {
        this.body = body;
        return this;
    }

    public a_2 a(Object tag) {
        this.tag = tag;
        return this;
    }

    public a_2 a(c.b.b.o priority) {
        this.priority = priority;
        return this;
    }

    public a_2 a() {
        return this;
    }

    /** Sends the request; the listener gets the reply text or the error. */
    public void a(final c.b.f.p listener) {
        StringRequest request = new StringRequest(Request.Method.POST, url,
                listener::a, error -> {
                    NetworkResponse response = error.networkResponse;
                    listener.a(new c.b.d.a_2(response == null ? 0 : response.statusCode,
                            response == null ? "" : new String(response.data, StandardCharsets.UTF_8),
                            String.valueOf(error)));
                }) {
            @Override
            public byte[] getBody() {
                return body;
            }

            @Override
            public String getBodyContentType() {
                return contentType;
            }

            @Override
            public Priority getPriority() {
                return priority.volleyPriority;
            }
        };
        request.setTag(tag);
        synchronized (a_2.class) {
            if (queue == null) {
                queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
                queue.start();
            }
        }
        queue.add(request);
    }
}
