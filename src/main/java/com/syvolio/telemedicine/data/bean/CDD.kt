/*
 * Serializable structure that pairs drugs with candidate diagnoses. It holds top-level drug
 * entries, plus combines that group several drugs under one combine id, each with its own
 * diagnosis list. Drug and combine entries carry an integer empty-type status, and each Diagnosis
 * carries a selected flag.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

class CDD : Serializable {
    //拆分药品和诊断数据
    var combines: List<CombineAndDiagnoses> = listOf()
    //组合药品和诊断数据
    var drugs: List<DrugAndDiagnoses> = listOf()

    class DrugAndDiagnoses : Serializable {
        //诊断返回的ID
        var drugId: Int = 0
        //药品名称
        var drugName: String = ""
        //药品and诊断的状态 1， 没有结果 2， 搜索中 0 有结果
        var diagnosesEmptyType: Int = 0
        //此药品匹配到的诊断列表
        var diagnoses: List<Diagnosis> = listOf()
    }
    class CombineAndDiagnoses : Serializable {
        //药品的containerId
        var combineId: Long = 0
        //是否拆分此药品
        var combined: Boolean = false
        //拆分药品
        var combineDiagnoses: List<Diagnosis> = listOf()
        //包含的药品数据
        var drugs: List<DrugAndDiagnoses> = listOf()
        //内部药品的诊断状态
        var combineDiagnosesEmptyType: Int = 0
    }

    /**
     * selected is a mutable var, so a selection can be toggled in place on the items held in the
     * lists.
     */
    class Diagnosis : Serializable {
        //诊断id
        var diagnosisId: Int = 0
        //诊断类别
        var diagnosisType: Int = 0
        //诊断名称
        var diagnosisName: String = ""
        //是否被选中
        var selected: Boolean = false

    }
}
