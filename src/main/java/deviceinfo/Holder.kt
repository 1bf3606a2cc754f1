package deviceinfo

/** The device info's holder of values resolved later; DeviceInfo creates it and reads nothing from it yet. */
class Holder
