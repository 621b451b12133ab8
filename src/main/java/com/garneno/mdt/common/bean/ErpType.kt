/*
 * ERP system types, each carrying a display name, a key and a separate mdtKey; every companion
 * lookup scans all constants and returns the first match or null when nothing matches.
 */
package com.garneno.mdt.common.bean

/**
 * ERP类型
 */
enum class ErpType(val tpyeName: String, val key: Int, val mdtKey: Int) {
    LSERP("好药师ERP", 0, 2),
    WDERP("九州万店ERP", 1, 4);

    companion object {
        /**
         * Compares the exact display name, so any difference in case or spacing returns null.
         */
        fun getKeyByTypeName(typeName: String): Int? {
            values().forEach {
                if (it.tpyeName == typeName) {
                    return it.key
                }
            }
            return null
        }

        fun getMdtKeyByTypeName(typeName: String): Int? {
            values().forEach {
                if (it.tpyeName == typeName) {
                    return it.mdtKey
                }
            }
            return null
        }

        fun getTypeNameByKey(key: Int): String? {
            values().forEach {
                if (it.key == key) {
                    return it.tpyeName
                }
            }
            return null
        }

        /**
         * Maps an mdtKey back to its constant: 4 gives WDERP, while 0 gives null because mdtKey
         * values differ from key values.
         */
        fun getErpTypeByMdtKey(mdtKey: Int): ErpType? {
            values().forEach {
                if (it.mdtKey == mdtKey) {
                    return it
                }
            }
            return null
        }
    }
}
