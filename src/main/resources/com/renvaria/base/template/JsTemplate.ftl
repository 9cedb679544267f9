$(function () {
    $('#${controllerPathMap}Grid').datagrid({
        url: '/${controllerPathMap}/list',
        singleSelect: true,
        onSelect: function (index, row) {
            $('#${controllerPathMap}Form').form('load', row);
        }
    });
});

function submitForm(action) {
    $('#${controllerPathMap}Form').form('submit', {
        url: '/${controllerPathMap}/' + action,
        onSubmit: function () {
            return $(this).form('validate');
        },
        success: function () {
            $('#${controllerPathMap}Grid').datagrid('reload');
        }
    });
}

function save() {
    submitForm('save');
}

function update() {
    submitForm('update');
}
