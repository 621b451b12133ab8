/*
 * Holds a splash image and slogan, keyed by their own names.
 */
package com.syvolio.telemedicine.data.bean

class Splash {

    var img: String = ""

    var slogan = ""
}
