// Stand-in for the Facebook SDK (not served on Maven Central): the answer of a GraphRequest; its
// data is the JSONObject handed to the callback beside it.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
