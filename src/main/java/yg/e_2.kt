package yg

/** The short name under which the compiled screens type a slot that holds a function (a callback or a function reference). */
typealias e_2 = Function<*>
