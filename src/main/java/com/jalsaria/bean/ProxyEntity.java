package com.jalsaria.bean;

/**
 * The reply to agreeing to or cancelling an agent: the same code and msg as Result.
 */
public class ProxyEntity extends Result {
}
