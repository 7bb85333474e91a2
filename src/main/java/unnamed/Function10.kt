/*
 * Ten-parameter function type that declares no invoke, only the FunctionBase<R> supertype.
 */
package unnamed

interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : FunctionBase<R>
