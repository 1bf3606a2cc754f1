package model

/** A border of width pixels in one colour. */
class Border(val width: Int, val color: Int)
