package app.core;

/** The WebView settings object of the web screen (AgentWeb's settings base implements it). */
public interface WebAgentBuilder {
}
