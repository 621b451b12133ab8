/*
 * Holds the Gson-mapped detail of one inquiry: the doctor, the patient records, up to three
 * prescription rows with their drugs, the chat log, uploaded files, the inquiry form and its
 * status and reasons. Each nested class mirrors one nested JSON object, bound through its
 * @SerializedName key. Initialized defaults stay when a key is absent from the JSON. Several image
 * fields run their stored value through ServerConfig.handleImagePath on every read, while the
 * backing field keeps what was parsed or set.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import com.syvolio.telemedicine.data.http.server.ServerConfig
import java.io.Serializable
import java.util.ArrayList

class InquiryDetail {
    /**
     * Starts as an empty Physician, so callers can read its fields without a null check when
     * "doctorInfo" is missing.
     */
    @SerializedName("doctorInfo")
    var physician = Physician()

    @SerializedName("PatientRecords")
    var patients: List<Patient> = ArrayList()

    /**
     * The three prescriptions arrive as separate keys, so they are mapped to fixed slots in Rxs
     * rather than to a list.
     */
    @SerializedName("Prescription")
    var rxs = Rxs()

    @SerializedName("communicateInfo")
    var chats: List<ChatRecord> = ArrayList()

    @SerializedName("UploadFile")
    var uploads: List<UploadRecord> = ArrayList()

    @SerializedName("inquiryInfo")
    var patientInfo: PatientInfo? = null

    @SerializedName("status")
    var rxState = 0

    @SerializedName("cancelReason")
    var reason: String? = null

    /**
     * Gson accepts either key; if both appear in one object, the one parsed last wins.
     */
    @SerializedName(value = "rejectionReason", alternate = ["rejectReason"])
    var rejection: String? = null

    @SerializedName("snapshots")
    var snapshots: List<Snapshot>? = null

    @SerializedName("patientRecordPic")
    var patientRecordPic: List<String>? = null

    @SerializedName("type")
    var inquiryType: Int = 0
    var auditProcessConfig: AuditProcessConfig? = null

    @SerializedName("extraData")
    var extraData: ExtraData = ExtraData()

    class Physician {
        @SerializedName("doctorid")
        var id = 0

        @SerializedName("doctorname")
        var name = ""

        // The getter transforms the raw field on each read. Assigning a value read from here back
        // to the property stores the already transformed path, and the next read transforms it
        // again.
        @SerializedName("head")
        var avatar: String = ""
            get() = ServerConfig.handleImagePath(field)

        @SerializedName("hospitalseal")
        var hospitalseal: String = ""
            get() = ServerConfig.handleImagePath(field)

        @SerializedName("hospitalname")
        var hospital = ""

        @SerializedName("departmentname")
        var departmentName = ""

        @SerializedName("interviewid")
        var inquiryId = 0

        @SerializedName("orgcode")
        var organCode = ""
    }

    class Patient {
        @SerializedName("patientid")
        var id = 0

        @SerializedName("patientname")
        var name = ""

        @SerializedName("sex")
        var gender = 1

        @SerializedName("weight")
        var weight: Float? = null

        @SerializedName("phone")
        var phone = ""

        @SerializedName("idcard")
        var residentId = ""

        @SerializedName("age")
        var age = 0

        @SerializedName("ageMonth")
        var ageMonth = 0

        /**
         * Absent keys leave these Int? flags at 2 (allergy, liver, kidney), while
         * pregnancyBreastfeeding starts at 0. An explicit JSON null replaces the default with
         * null.
         */
        @SerializedName("isallergy")
        var allergyFlag: Int? = 2

        @SerializedName("allergyhistory")
        var allergyhistory: String? = ""

        @SerializedName("liverInfo")
        var liverInfo: String? = ""

        @SerializedName("abnormalLiverFunction")
        var abnormalLiverFunction: Int? = 2

        @SerializedName("kidneyInfo")
        var kidneyInfo: String? = ""

        @SerializedName("abnormalKidneyFunction")
        var abnormalKidneyFunction: Int? = 2

        @SerializedName("pregnancyBreastfeeding")
        var pregnancyBreastfeeding: Int? = 0

        @SerializedName("guardianName")
        var guardianName: String = ""

        @SerializedName("guardianIdCard")
        var guardianIdCard: String = ""
    }

    /**
     * Any slot stays null when its "prescriptionrowN" key is absent, so each rx must be
     * null-checked before use.
     */
    class Rxs {
        @SerializedName("prescriptionrow0")
        var rx1: Rx? = null

        @SerializedName("prescriptionrow1")
        var rx2: Rx? = null

        @SerializedName("prescriptionrow2")
        var rx3: Rx? = null
    }

    class Rx {
        @SerializedName("prescription")
        var prescription = Prescription()

        /**
         * Bound to "offlineFlag". isClerkAuditRx is true only when the value is exactly 1, so 0, 2
         * or any other code reads as false.
         */
        @SerializedName("offlineFlag")
        var clerkAuditRxFlag: Int = 0

        val isClerkAuditRx: Boolean
            get() = clerkAuditRxFlag == 1

        /**
         * Each stamp and signature getter passes the stored value to handleImagePath, even when it
         * is null or still the "" default.
         */
        @SerializedName("doctorstamp")
        var physicianSignature: String? = ""
            get() = ServerConfig.handleImagePath(field)

        @SerializedName("firstdoctorstamp")
        var physicianSignatureFirst: String? = ""
            get() = ServerConfig.handleImagePath(field)

        @SerializedName("firstDoctorName")
        var physicianSignatureFirstName: String? = null

        @SerializedName("doctorname")
        var physicianSignatureName: String? = null

        @SerializedName("pharmaciststamp")
        var pharmacistSignature: String? = ""
            get() = ServerConfig.handleImagePath(field)

        @SerializedName("employeedeploy")
        var deploySignature: String? = ""
            get() = ServerConfig.handleImagePath(field)

        @SerializedName("employeesign")
        var approveSignature: String? = ""
            get() = ServerConfig.handleImagePath(field)

        @SerializedName("pharmacistAuditStamp")
        var pharmacistAuditStamp: String? = ""
            get() = ServerConfig.handleImagePath(field)

        /**
         * Nullable even though it starts empty, because a JSON null for "prescriptiondrug" is
         * written straight into the field.
         */
        @SerializedName("prescriptiondrug")
        var medicines: List<Medicine>? = ArrayList()

        /**
         * Held as a String. It has the same type as AUDIT_PASS ("2") in the companion object, so
         * the two can be compared without conversion.
         */
        @SerializedName("auditApplicationStatus")
        var auditStatus = ""

        class Prescription {
            @SerializedName("prescriptionid")
            var id = ""

            /**
             * Most keys in this class are upper case, while the few lowercase ones are bound
             * separately. Gson key matching is case-sensitive, so each spelling must match the
             * server's exactly.
             */
            @SerializedName("RECEIPTID")
            var receiptId = ""

            @SerializedName("PRESCRIPTIONDATE")
            var date = ""

            @SerializedName("PRESCRIPTIONTIME")
            var time = ""

            @SerializedName("AGE")
            var patientAge = 0

            @SerializedName("ageMonth")
            var ageMonth = 0

            @SerializedName("DEPARTMENT")
            var physicianDepartmentName = ""

            @SerializedName("HOSPITALNAME")
            var physicianHospital = ""

            @SerializedName("DIAGNOSIS")
            var diagnosis = ""

            /**
             * Kept as a nullable String, so no number parsing happens at deserialization and the
             * server's formatting is preserved.
             */
            @SerializedName("prescriptionAmount")
            var amount: String? = null

            @SerializedName("PATIENTID")
            var patientId = ""

            @SerializedName("PATIENTNAME")
            var patientName = ""

            @SerializedName("SEX")
            var patientGender = 1

            @SerializedName("IDCARD")
            var patientResidentId = ""

            @SerializedName("guardianName")
            var guardianName = ""

            @SerializedName("guardianIdCard")
            var guardianIdCard = ""

            @SerializedName("ORGCODE")
            var physicianOrganCode = ""

            @SerializedName("STATUS")
            var status = 0

            @SerializedName("INTERVIEWID")
            var inquiryId = 0

            @SerializedName("PHONE")
            var phone = ""

            @SerializedName("doctorname")
            var physicianName = ""

            @SerializedName("SYSTEMTIME")
            var systemTime = ""

            @SerializedName("pharmacyremark")
            var remark = ""

            /**
             * Binds both spellings of the key. If both are present in one object, the one parsed
             * last wins.
             */
            @SerializedName(value = "auditTime", alternate = ["auditTIme"])
            var auditTime: String? = ""

            @SerializedName("doctorid")
            var physicianId = 0

            @SerializedName("longTermFlag")
            var longFlag = 0

            @SerializedName("ncdFlag")
            var ncdFlag = 0
        }

        class Medicine {
            @SerializedName("prescriptionid")
            var rxId = ""

            @SerializedName("INTERVIEWID")
            var inquiryId = 0

            @SerializedName("GOODSID")
            var goodsId = ""

            @SerializedName("DRUGNAME")
            var name = ""

            @SerializedName("DRUGCLASS")
            var classify = ""

            @SerializedName("SPECIFICATION")
            var spec = ""

            /**
             * Price and quantity are Int, so a fractional JSON number such as 12.5 makes Gson fail
             * the whole parse rather than round it.
             */
            @SerializedName("PRICE")
            var price = 0

            @SerializedName("QUANTITY")
            var quantity = 0

            @SerializedName("USAGE")
            var usage = ""

            @SerializedName("FREQUENCY")
            var frequency = ""

            @SerializedName("PACKAGES")
            var packages = ""

            @SerializedName("DOSAGE")
            var dosage = ""

            /**
             * 国标单日总量
             */
            @SerializedName("totalDosage")
            var totalDosage: String? = ""

            /**
             * 国标单次最大处方量
             */
            @SerializedName("maxQuantity")
            var limit: Int? = 0

            /**
             * 新疆限制
             */
            @SerializedName("maxquantity_febuary")
            var limitXinJiang: Int? = 0

            /**
             * Defaults to 1 when "riskType" is absent.
             */
            @SerializedName("riskType")
            var highRisk: Int? = 1

            var drugCatagory: Int? = 0
        }
    }

    /**
     * Serializable, and so are its PatientInfo and the DrugInfo list inside it, so a whole record
     * can pass through Java serialization.
     */
    class ChatRecord : Serializable {
        @SerializedName("type")
        var type = TYPE_TEXT

        @SerializedName("sender")
        var sender = 0

        @SerializedName("sendtime")
        var timestamp = 0L

        //type: text field save text
        //type: image field save path
        @SerializedName("sendcontent")
        var content = ""

        /**
         * Has no annotation, so it binds to the key "patientInfo" by field name.
         */
        var patientInfo: PatientInfo? = null

        /**
         * sender takes SENDER_PHYSICIAN (1) or SENDER_PATIENT (2). type takes one of the three
         * TYPE_ values and defaults to TYPE_TEXT (0) when "type" is absent.
         */
        companion object {
            const val SENDER_PHYSICIAN = 1
            const val SENDER_PATIENT = 2

            const val TYPE_TEXT = 0
            const val TYPE_IMAGE = 1
            const val TYPE_PATIENT_INFO = 2
        }
    }

    class UploadRecord : Serializable {
        /**
         * Transformed through handleImagePath on each read, like the image fields of Physician and
         * Rx.
         */
        @SerializedName("savepath")
        var url = ""
            get() = ServerConfig.handleImagePath(field)

        @SerializedName("uploadtime")
        var timestamp = 0L
    }

    /**
     * Unlike Patient, this form keeps gender and pregnancyBreastfeeding as Strings, so values from
     * the two classes cannot be compared directly.
     */
    class PatientInfo : Serializable {
        @SerializedName("startTime")
        var timestamp: Long = 0

        @SerializedName("patientName")
        var name = ""

        @SerializedName("sex")
        var gender = ""

        @SerializedName("idCard")
        var residentId: String? = ""

        @SerializedName("guardianName")
        var guardianName: String? = ""

        /**
         * The key is "guardianIdcard" with a lowercase c, while Patient binds "guardianIdCard".
         * Case matters for each.
         */
        @SerializedName("guardianIdcard")
        var guardianResidentId: String? = ""

        @SerializedName("allergyHistory")
        var allergyHistory: String? = ""

        @SerializedName("liverInfo")
        var liverInfo: String? = ""

        @SerializedName("kidneyInfo")
        var kidneyInfo: String? = ""

        @SerializedName("pregnancyBreastfeeding")
        var pregnancyBreastfeeding: String? = ""

        @SerializedName("age")
        var age: Int = 0

        @SerializedName("ageMonth")
        var ageMonth: Int = 0

        @SerializedName("diagnosis")
        var diagnosis: String? = ""

        /**
         * Defaults to 1 when "drugType" is absent.
         */
        @SerializedName("drugType")
        var drugType: Int? = 1

        /**
         * Quantity and the other DrugInfo fields are Strings here, while Medicine holds quantity
         * as an Int.
         */
        @SerializedName("drugInfoList")
        var drugInfoList: List<DrugInfo>? = ArrayList()
    }

    class DrugInfo : Serializable {
        @SerializedName("drugName")
        var drugName: String = ""

        @SerializedName("quantity")
        var quantity: String = ""

        @SerializedName("specification")
        var specification: String = ""

        @SerializedName("packages")
        var packages: String = ""
    }

    /**
     * All fields start null. Unlike the list fields above, extraData itself starts as an empty
     * instance, so only its members need null checks when the key is absent.
     */
    class ExtraData {
        @SerializedName("interviewChannel")
        var interviewChannel: String? = null

        @SerializedName("interviewChannelValue")
        var interviewChannelValue: Int? = null

        @SerializedName("orderId")
        var orderId: String? = null
    }

    companion object {
        const val AUDIT_PASS = "2"
    }
}
