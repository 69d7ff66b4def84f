/* Stand-in for the Dolit BT engine's DolitBT (native engine, not served as a jar): the app only holds a reference to it. */
package cn.dolit.DLBT;

public class DolitBT {
}
