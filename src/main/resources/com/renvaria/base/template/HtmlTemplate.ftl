<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>${controllerPathMap}</title>
<link rel="stylesheet" type="text/css" href="../easyui/themes/default/easyui.css">
<script type="text/javascript" src="../easyui/jquery.min.js"></script>
<script type="text/javascript" src="../easyui/jquery.easyui.min.js"></script>
<script type="text/javascript" src="../js/${controllerPathMap}.js"></script>
</head>
<body>
<table id="${controllerPathMap}Grid">
    <thead>
        <tr>
<#list fields as field>
            <th data-options="field:'${field.name}'">${field.cnName}</th>
</#list>
        </tr>
    </thead>
</table>
<form id="${controllerPathMap}Form" method="post">
<#list fields as field>
    <div>
        <label for="${field.name}">${field.cnName}</label>
        <input id="${field.name}" name="${field.name}" class="easyui-${field.easyui}"${field.attr}${field.required!}>
    </div>
</#list>
    <a href="javascript:void(0)" class="easyui-linkbutton" onclick="save()">Save</a>
    <a href="javascript:void(0)" class="easyui-linkbutton" onclick="update()">Update</a>
</form>
</body>
</html>
