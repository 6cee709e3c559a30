package app.security

import android.app.Application

/** The app's start: creates what the code expects to be set going when the process starts. */
class SecurityApplication : Application()
