package app.support

/** The core's registry of host settings, handed to the parts that the host configures. */
class Config2
