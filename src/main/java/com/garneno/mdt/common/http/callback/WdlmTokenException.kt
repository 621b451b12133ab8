/*
 * An ApiException preset with error code 70001 and a token-invalid message.
 */
package com.garneno.mdt.common.http.callback

class WdlmTokenException : ApiException(70001, "token失效") {
}
