// Stand-in for Luban's filter (the Luban compressor is not served here): whether a path is to be
// compressed at all.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
