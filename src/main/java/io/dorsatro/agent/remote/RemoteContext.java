package io.dorsatro.agent.remote;

import com.sun.net.httpserver.HttpHandler;

/** One part of the agent's HTTP API: the path it is served at, and its handler. */
public interface RemoteContext extends HttpHandler {

    /** The context path, such as "/recordings/". */
    String path();
}
