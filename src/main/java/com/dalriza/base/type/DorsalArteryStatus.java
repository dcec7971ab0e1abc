/*
 * Pairs each dorsal-artery pulse code with its Chinese label. The only lookup turns a code into
 * its label by scanning values() with exact, case-sensitive equals.
 */
package com.dalriza.base.type;

/**
 * 足背动脉搏动：随访 dorsalArteryStatus 的英文码与中文名。
 */
public enum DorsalArteryStatus {
    UNTOUCHED("未触及", "UNTOUCHED"),
    SYMMETRY("触及双侧对称", "SYMMETRY"),
    LEFT_WEAK("触及左侧弱或消失", "LEFT_WEAK"),
    RIGHT_WEAK("触及右侧弱或消失", "RIGHT_WEAK");

    private final String name;

    private final String index;

    DorsalArteryStatus(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }

    /**
     * 根据英文获取中文
     */
    public static String getTransferCN(String status) {
        // Null or unknown codes give "".
        String chinese = "";
        for (DorsalArteryStatus nt : DorsalArteryStatus.values()) {
            // For example "LEFT_WEAK" returns "触及左侧弱或消失"; "left_weak" matches nothing and gives
            // "".
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
