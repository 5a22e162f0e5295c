/*
 * Stand-in for AgentWeb's AbsAgentWebSettings (not served): the base of a WebView settings object,
 * told which AgentWeb it serves through bindAgentWebSupport.
 */
package com.just.agentweb;

import app.core.WebAgentBuilder;

public abstract class AbsAgentWebSettings implements WebAgentBuilder {
    protected AgentWeb mAgentWeb;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
