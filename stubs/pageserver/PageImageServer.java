// Stand-in for the server of the chapters' page images, which can't be reached here. The start command
// and the tests hand it to Picasso; it answers each http(s) page URL with the file named by the URL's
// last path segment (URL-decoded) in the folder that the system property "pages.dir" names.
package pageserver;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;
import java.io.IOException;

import okio.Okio;

public class PageImageServer extends RequestHandler {

    @Override
    public boolean canHandleRequest(Request data) {
        String scheme = data.uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        File page = new File(System.getProperty("pages.dir"), request.uri.getLastPathSegment());
        // Okio.source throws FileNotFoundException for a page the folder does not hold.
        return new Result(Okio.source(page), Picasso.LoadedFrom.NETWORK);
    }
}
