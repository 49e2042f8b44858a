package com.fenvelor.android.golttona.analysis.detail

// 그래프를 그리는데 필요한 형태
class GraphData {
    /**
     * All three fields start at zero until assigned.
     */
    var iKind: Int = 0

    var dblWorst: Double = 0.0

    var dblBest: Double = 0.0
}
