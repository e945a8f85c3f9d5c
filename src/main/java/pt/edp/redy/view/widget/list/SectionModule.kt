package pt.edp.redy.view.widget.list

import pt.com.calrozo.redydata.model.Device as Module

/** One module row of a sectioned device list. */
class SectionModule(val module: Module)
