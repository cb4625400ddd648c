// Stand-in for the B4X HTTP job library module: one GET or POST, run on a background thread with
// HttpURLConnection; when it ends, JobDone(job) is raised on the main thread to the target.
package valvinix.mobile.valvinix;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class httpjob extends B4AClass.ImplB4AClass {
    public String _jobname = "";
    public boolean _success = false;
    public String _tag = "";
    public String _errormessage = "";
    private Object _target = null;
    private final Request _request = new Request();
    private byte[] _response = null;
    private final ArrayDeque<Result> results = new ArrayDeque<Result>();
    private boolean delivering = false;

    // Connect and read timeout of the job's requests, in milliseconds.
    public static class Request {
        int timeout = 30000;

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }

    public String _initialize(BA _ba, String _name, Object _target) throws Exception {
        ba = _ba;
        _jobname = _name;
        _tag = _name;
        this._target = _target;
        return "";
    }

    public Request _getrequest() throws Exception {
        return _request;
    }

    public String _download(String _link) throws Exception {
        send(_link, null);
        return "";
    }

    // The text is sent as it is, as the body of a form post.
    public String _poststring(String _link, String _text) throws Exception {
        send(_link, _text.getBytes(StandardCharsets.UTF_8));
        return "";
    }

    public String _getstring() throws Exception {
        return new String(_response, StandardCharsets.UTF_8);
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() throws Exception {
        Bitmap bitmap = BitmapFactory.decodeByteArray(_response, 0, _response.length);
        if (bitmap == null)
            throw new RuntimeException("The response of " + _jobname + " is not an image.");
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.setObject(bitmap);
        return b;
    }

    public String _release() throws Exception {
        _response = null;
        return "";
    }

    // The outcome of one request.
    private static class Result {
        String jobName;
        boolean success;
        byte[] response;
        String error = "";
    }

    // Runs the request on a background thread and queues its outcome on the main thread. The job
    // name goes with the request, so a job reused for another request while this one runs still
    // reports this one under its own name.
    private void send(final String link, final byte[] body) {
        final Result r = new Result();
        r.jobName = _jobname;
        final int timeout = _request.timeout;
        httputils2service.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
                    c.setConnectTimeout(timeout);
                    c.setReadTimeout(timeout);
                    if (body != null) {
                        c.setRequestMethod("POST");
                        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        c.setDoOutput(true);
                        try (OutputStream out = c.getOutputStream()) {
                            out.write(body);
                        }
                    }
                    int code = c.getResponseCode();
                    if (code / 100 == 2) {
                        try (InputStream in = c.getInputStream()) {
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            byte[] buffer = new byte[8192];
                            int count;
                            while ((count = in.read(buffer)) > 0)
                                bytes.write(buffer, 0, count);
                            r.response = bytes.toByteArray();
                        }
                        r.success = true;
                    } else {
                        r.error = code + " " + c.getResponseMessage();
                    }
                    c.disconnect();
                } catch (Exception e) {
                    r.error = e.toString();
                }
                BA.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        results.add(r);
                        if (!delivering)
                            deliverNext();
                    }
                });
            }
        });
    }

    // Sets the next outcome on the job and raises JobDone for it. The one after it is set only once
    // that JobDone has run (it is posted behind it), so each JobDone sees its own outcome.
    private void deliverNext() {
        Result r = results.poll();
        delivering = r != null;
        if (r == null)
            return;
        _jobname = r.jobName;
        _success = r.success;
        _response = r.response;
        _errormessage = r.error;
        BA.callSubDelayedFrom(ba, this, _target, "JobDone", this);
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                deliverNext();
            }
        });
    }
}
