// Stand-in for ThirtyInch's TiView (library not served): the marker interface of a presenter's view.
package net.grandcentrix.thirtyinch;

public interface TiView {
}
