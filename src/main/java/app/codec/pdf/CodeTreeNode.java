/*
 * A binary tree node holding left and right children, a leaf flag, a value and canBeFill, all
 * shown by toString.
 */
package app.codec.pdf;

public final class CodeTreeNode {
    public boolean canBeFill = false;
    public boolean isLeaf = false;
    public int value;
    public CodeTreeNode left;
    public CodeTreeNode right;

    @Override
    public final String toString() {
        return "[leaf=" + this.isLeaf + ", value=" + this.value + ", canBeFill=" + this.canBeFill + "]";
    }
}
