/*
 * Immutable request built through ClientBuilder; HttpUtils reads the body through the
 * package-private getBody.
 */
package com.fenvabex.network.http;

/**
 * HTTP 请求参数，目前只有 JSON 请求体
 */
public class HttpRequest {

    private final String body;

    private HttpRequest(String body) {
        this.body = body;
    }

    String getBody() {
        return body;
    }

    public static class ClientBuilder {
        /**
         * Empty by default, so a build without addBodyParams posts an empty body; each add
         * replaces the body rather than appending.
         */
        private String body = "";

        public ClientBuilder addBodyParams(String json) {
            body = json;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(body);
        }
    }
}
