/*
 * Empty marker posted on EventBus once the logo cache has been filled.
 */
package com.garneno.mdt.ui.order

class OrderSourceLogoEvent
