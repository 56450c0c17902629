/*
 * Event with no fields; receiving the type itself is the signal.
 */
package com.prironor.jsjpcoach.event

class LoginEvent
